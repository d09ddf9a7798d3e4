/*
 * Shows an owner-or-admin radio choice, keeps the pick in selectedRole and hands submit clicks to
 * ClickDispatcher. onCreateView binds each required view by hand into RadioGroupBinding2, or
 * throws naming the first one it could not find. onViewCreated then reads the UserRoles argument,
 * wires the radio and submit listeners, and subscribes the two response observers to
 * UserViewModel's configResetState and userConfigState. binding must be set in onCreateView before
 * onViewCreated reads it.
 */
package onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings

import com.pelvonor.quatedex.R
import app.baseui.binding.ToolbarLayoutBinding
import app.binding.RadioGroupBinding2
import app.business.model.Business
import app.business.model.Employer
import app.business.model.UserConfig
import app.clicklisteners.ClickDispatcher
import app.observers.ResponseDispatcher
import app.observers.ResponseObserver
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.model.UserRoleEnum
import com.pelvonor.quatedex.onboarding.model.UserRoles
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel
import com.pelvonor.pagarbook.baseui.views.LoadingButton

class ChooseRoleFragment : ChooseRoleFragmentBase() {

    /**
     * Assigned only once every required view is found in onCreateView; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RadioGroupBinding2

    val viewModel: UserViewModel by viewModels()

    lateinit var userRoles: UserRoles

    var roleState: Employer? = null
    var roleHolder: Business? = null
    /**
     * Stays EMPLOYER until the radio group reports a change; the listener maps the owner button to
     * EMPLOYER and the admin button to ADMIN.
     */
    var selectedRole = UserRoleEnum.EMPLOYER

    var roleCallback: RoleCallback? = null

    interface RoleCallback {
        fun onSelected(userConfig: UserConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.choose_admin_owner, container, false)
        // Views are looked up one by one so a missing one can be reported by its resource name
        var missingId = R.id.btn_continue
        val submitButton = ViewBindings.findChildViewById(view, R.id.btn_continue) as LoadingButton?
        if (submitButton != null) {
            // missingId is moved to the next id before each lookup, so a failed lookup leaves it
            // naming that view; a null toolbar falls straight through to the throw with
            // holder_toolbar.
            missingId = R.id.holder_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.holder_toolbar)
            if (toolbarView != null) {
                val holderToolbar = ToolbarLayoutBinding.bind(toolbarView)
                val adminButton = ViewBindings.findChildViewById(view, R.id.rb_admin) as RadioButton?
                if (adminButton != null) {
                    val ownerButton = ViewBindings.findChildViewById(view, R.id.rb_owner) as RadioButton?
                    if (ownerButton != null) {
                        val radioGroup = ViewBindings.findChildViewById(view, R.id.rg_owner_admin) as RadioGroup?
                        if (radioGroup != null) {
                            binding = RadioGroupBinding2(
                                view as LinearLayout,
                                submitButton,
                                holderToolbar,
                                adminButton,
                                ownerButton,
                                radioGroup
                            )
                            setupToolbar(holderToolbar.toolbar, null, true)
                            return binding.root
                        }
                        // Reached only when the radio group is null; each failing branch sets its
                        // own id, so exactly one id reaches the throw.
                        missingId = R.id.rg_owner_admin
                    } else {
                        missingId = R.id.rb_owner
                    }
                } else {
                    missingId = R.id.rb_admin
                }
            }
        }
        // getResourceName returns the full package:type/entry form, e.g. ending in id/rb_admin
        // when the admin button is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires a UserRoles stored under USER_ROLES; with no arguments or no such entry, the
        // cast to a non-null type throws.
        userRoles = arguments?.getSerializable("USER_ROLES") as UserRoles

        with(binding) {
            // Any other id, such as -1 when the check is cleared, leaves selectedRole unchanged.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_owner -> selectedRole = UserRoleEnum.EMPLOYER
                    R.id.rb_admin -> selectedRole = UserRoleEnum.ADMIN
                }
            }
            submitButton.setOnClickListener(ClickDispatcher(this@ChooseRoleFragment))
        }

        with(viewModel) {
            // Both observers are tied to viewLifecycleOwner, so they stop getting updates when the
            // view is destroyed even if the fragment lives on.
            configResetState.observe(viewLifecycleOwner, userDataObserver)
            userConfigState.observe(viewLifecycleOwner,roleObserver)

        }
    }


    /**
     * Property initializers run at construction, so both observers exist before onViewCreated
     * registers them.
     */
    val userDataObserver = ResponseObserver(this)

    val roleObserver = ResponseDispatcher<Any?>(this)

    companion object {
        const val defaultIndex = 0
    }

}
