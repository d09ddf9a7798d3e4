/*
 * Shows a form for editing one business or owner detail, with its field type and prefilled text
 * read from the fragment arguments in onCreate. onCreateView inflates the layout and gathers its
 * required views into a binding, throwing if any is missing. onViewCreated then uses the field
 * type to set the title, hint and submit handler, and to subscribe observers to the matching view
 * model. Stored business and user details are parsed lazily from a JSON config in shared
 * preferences. The nested interface lets a holder report a changed business or employer.
 */
package app.settings.hilt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.attachment.ui.BottomSheetShowListener
import app.baseui.binding.AppBarBinding
import app.binding.SubmitInputBinding
import app.business.model.Business
import app.business.model.OnboardEmployer
import app.business.model.User
import app.business.model.UserConfig
import app.callback.JsonParser
import app.error.Validators
import app.observers.ResponseDispatcher
import app.sales.GstinResponse
import com.pelvonor.quatedex.R
import com.pelvonor.quatedex.common.viewmodel.CommonViewModel
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel
import com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel
import com.pelvonor.quatedex.settings.ui.EditBusinessDetailsType
import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout
import com.pelvonor.pagarbook.baseui.views.LoadingButton

class EditBusinessDetailsBottomSheet : BaseInjectedFragment() {
    lateinit var binding: SubmitInputBinding
    /**
     * Prefilled text from the arguments. When it is null or blank, the email and GSTIN forms show
     * their "add" titles instead of "edit".
     */
    var fieldValue: String? = null
    @JvmField
    var fieldType: EditBusinessDetailsType? = null
    @JvmField
    var isEdited = false
    @JvmField
    var listener: OnDetailsChangedListener? = null

    companion object {
      const val DEFAULT_INDEX = 0
    }

    /**
     * Parsed on first access and then cached, so later changes to the stored config are not seen.
     * Needs an attached context because it calls requireContext. The employer property below does
     * its own separate read and parse of the same key.
     */
    val business: Business? by lazy {
        val context = requireContext()
        val sharedPreferences = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
        val userConfig = JsonParser.fromJson(sharedPreferences.getString("KEY_USER_CONFIG", null), UserConfig::class.java)
        userConfig?.getUserInfo()?.getBusiness()
    }

    val employer: User? by lazy {
        val context = requireContext()
        val sharedPreferences = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
        val userConfig = JsonParser.fromJson(sharedPreferences.getString("KEY_USER_CONFIG", null), UserConfig::class.java)
        userConfig?.getUserInfo()?.getUser()
    }

    /**
     * All three are scoped to this fragment and created on first access. Each field type
     * subscribes only to the one or two it observes below.
     */
    val manageBusinessViewModel: ManageBusinessViewModel by viewModels()
    val employerViewModel: EmployerViewModel by viewModels()
    val commonViewModel: CommonViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so both fields are already set when the form is
        // configured.
        this.fieldValue = getArguments()?.getString("KEY_FIELD_VALUE")
        this.fieldType = getArguments()?.getSerializable("KEY_FIELD_TYPE") as EditBusinessDetailsType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.edit_business_details_bottom_sheet, container, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var i1 = R.id.btn_container
        val view1 = view.findViewById<androidx.cardview.widget.CardView?>(R.id.btn_container)
        if (view1 != null) {
            // i1 is updated before each lookup. When a view is absent, the exception names that
            // view: if btn_save is missing, i1 still holds R.id.btn_save when control falls
            // through to the throw.
            i1 = R.id.btn_save
            val button = view.findViewById<com.pelvonor.pagarbook.baseui.views.LoadingButton?>(R.id.btn_save)
            if (button != null) {
                i1 = R.id.et_customer_gstin
                val text = view.findViewById<com.google.android.material.textfield.TextInputEditText?>(R.id.et_customer_gstin)
                if (text != null) {
                    i1 = R.id.layout_toolbar
                    val view2 = view.findViewById<View?>(R.id.layout_toolbar)
                    if (view2 != null) {
                        // The toolbar include gets its own binding, which is later reached through
                        // binding.section for the title and close button.
                        val c_ = AppBarBinding.bind(view2)
                        i1 = R.id.scroll_view
                        val view3 = view.findViewById<android.widget.ScrollView?>(R.id.scroll_view)
                        if (view3 != null) {
                            i1 = R.id.til_customer_gstin
                            val layout = view.findViewById<ButtonTextInputLayout?>(R.id.til_customer_gstin)
                            if (layout != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws.
                                val root = view as androidx.constraintlayout.widget.ConstraintLayout
                                this.binding = SubmitInputBinding(
                                    root,
                                    view1,
                                    button,
                                    text,
                                    c_,
                                    view3,
                                    layout
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(i1)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The property is copied to a local so the null check applies to the value passed to
        // setText.
        val n = this.fieldValue
        if (n != null) {
            // The text is set before the text watcher is added at the end of setup, so prefilling
            // does not fire that watcher.
            this.binding.editText.setText(n)
        }

        // A null or unlisted type falls to the empty branch: no title, hint or submit handler is
        // set.
        when (fieldType) {
            EditBusinessDetailsType.EDIT_NAME -> {
                this.binding.section.toolbar.setTitle(getString(R.string.edit_business_name))
                this.binding.inputLayout.hideSuffixButton()
                this.binding.inputLayout.setHint(getString(R.string.business_name))
                // The second argument picks a behaviour within the listener class. Name and GSTIN
                // share one class with different numbers, just as email and owner name share the
                // other.
                this.binding.submitButton.setOnClickListener(BusinessDetailsClickListener(this, 1))
            }

            EditBusinessDetailsType.EDIT_EMAIL -> {
                this.binding.inputLayout.hideSuffixButton()
                val c1 = this.binding.section.toolbar
                val n1 = this.fieldValue
                // A whitespace-only value such as "   " counts as blank and gets the "add" title.
                c1.setTitle(getString(if (n1 != null && !n1.isBlank()) R.string.title_edit_email else R.string.title_add_email))
                this.binding.inputLayout.setHint(getString(R.string.business_email_id))
                this.binding.submitButton.setOnClickListener(BusinessSaveClickListener(this, 0))
            }

            EditBusinessDetailsType.EDIT_GSTIN -> {
                this.binding.inputLayout.hideSuffixButton()
                val c1 = this.binding.section.toolbar
                val n1 = this.fieldValue
                c1.setTitle(getString(if (n1 != null && !n1.isBlank()) R.string.title_edit_gstin else R.string.title_add_gstin))
                this.binding.inputLayout.setHint(getString(R.string.gstin))
                val text = this.binding.editText.getText()
                // The prefilled GSTIN is checked only once, here. A blank value skips the check,
                // so an empty "add" form opens without an error.
                val s = text?.trim().toString()
                if (!s.isBlank()) {
                    if (!Validators.isValidGstin(s)) {
                        this.binding.inputLayout.setError(getString(R.string.error_valid_gstin))
                    }
                }
                this.binding.submitButton.setOnClickListener(BusinessDetailsClickListener(this, 2))
            }

            EditBusinessDetailsType.EDIT_EMPLOYER_NAME -> {
                this.binding.inputLayout.hideSuffixButton()
                this.binding.section.toolbar.setTitle(getString(R.string.txt_edit_name))
                this.binding.inputLayout.setHint(getString(R.string.txt_owner_name))
                this.binding.submitButton.setOnClickListener(BusinessSaveClickListener(this, 1))
            }

            else -> {}
        }

        this.binding.editText.addTextChangedListener(BusinessDetailsTextWatcher(this))

        // The second switch subscribes each observer with the view's lifecycle, so it stops
        // receiving when the view is destroyed. GSTIN also listens for the GSTIN lookup result as
        // well as the update result.
        when (fieldType) {
            EditBusinessDetailsType.EDIT_NAME, EditBusinessDetailsType.EDIT_EMAIL -> {
                this.manageBusinessViewModel.getUpdateResult().observe(getViewLifecycleOwner(), businessObserver)
            }

            EditBusinessDetailsType.EDIT_GSTIN -> {
                this.manageBusinessViewModel.getUpdateResult().observe(getViewLifecycleOwner(), businessObserver)
                this.commonViewModel.gstinResultLiveData.observe(getViewLifecycleOwner(), commonObserver)
            }

            EditBusinessDetailsType.EDIT_EMPLOYER_NAME -> {
                this.employerViewModel.getEmployerResult()
                    .observe(getViewLifecycleOwner(), employerObserver)
            }

            else -> {}
        }

        // The show listener is attached only when a dialog exists, that is, when the fragment is
        // displayed as one.
        val dialog = getDialog()
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_26)
        }

        // The close button uses the same listener class as the submit handlers, with argument 0.
        this.binding.section.closeButton.setOnClickListener(BusinessDetailsClickListener(this, 0))
    }

    /**
     * These observers are created with the fragment, before onViewCreated runs, so they already
     * exist when the subscriptions above use them. Each one holds a reference to this fragment.
     */
    val businessObserver: Observer<Any?> = BusinessDetailsObserver(this, 0)

    val employerObserver: Observer<Any?> = ResponseDispatcher(this)

    /**
     * The same observer class as businessObserver with a different number. It handles the GSTIN
     * lookup result.
     */
    val commonObserver: Observer<Any?> = BusinessDetailsObserver(this, 1)

    /**
     * Both methods accept null.
     */
    interface OnDetailsChangedListener {
        fun onBusinessChanged(business: Business?)
        fun onEmployerChanged(employer: OnboardEmployer?)
    }
}
