/*
 * Shows the businesses passed in the fragment arguments as a radio list inside a bottom sheet, and
 * lets the user act on the one they select. For a non-admin the action button switches the active
 * business. For an admin the same button deletes the selected business. Two observers turn each
 * view model result into a button state: Loading makes the button spin, Error brings it back to
 * default and shows a toast. A successful delete notifies the listener and dismisses the sheet,
 * and a successful switch finishes the host activity. The stored user config in SharedPreferences
 * decides which business starts checked.
 */
package app.welvovio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import base.BaseActivity
import app.callback.JsonParser
import app.error.UserSessionPrefs
import app.util.AppUtils
import app.util.CommonStringsUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelvonor.pagarbook.baseui.views.LoadingButton.ButtonState
import com.pelvonor.quatedex.R
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.databinding.FragmentBottomSheetChangeBusinessBinding
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel
import app.business.model.Business
import app.business.model.UserConfig
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.widget.TextViewCompat

@AndroidEntryPoint
class WelvoVioFragment : BaseHiltFragment() {
    /**
     * Set in onCreateView; it is read by the observers and listeners, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentBottomSheetChangeBusinessBinding

    private val manageBusinessViewModel: ManageBusinessViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * The list order defines the radio button ids, and changeBusiness and deleteOption use those
     * ids as indexes back into this list.
     */
    private lateinit var businesses: List<Business>
    /**
     * Called only after a delete succeeds, just before the sheet dismisses itself.
     */
    @JvmField
    var listener: BusinessSelectionListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetChangeBusinessBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, even
        // if the fragment object lives on.
        manageBusinessViewModel.getDeleteResult().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResponseWrapper.Success -> {
                    binding.btnAdd.setState(ButtonState.DEFAULT, null)
                    listener?.onBusinessSelected()
                    dismiss()
                }

                is ResponseWrapper.Error -> {
                    AppUtils.setGenericErrorToast(requireActivity() as? BaseActivity)
                    binding.btnAdd.setState(ButtonState.DEFAULT, null)
                }

                is ResponseWrapper.Loading -> {
                    binding.btnAdd.setState(ButtonState.LOADING, null)
                }
            }
        }
        // A successful switch resets the no-business state, clears the business view model and
        // closes the whole host activity, not only this sheet.
        userViewModel.userConfigState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResponseWrapper.Success -> {
                    AppUtils.showToast(requireContext(), CommonStringsUtils.switchBusinessSuccess)
                    userViewModel.setNoBusinessState(false)
                    manageBusinessViewModel.clearData()
                    requireActivity().finish()
                }

                is ResponseWrapper.Error -> {
                    binding.btnAdd.setState(ButtonState.DEFAULT, null)
                    AppUtils.setGenericErrorToast(
                        requireActivity() as? BaseActivity
                    )
                }

                is ResponseWrapper.Loading -> {
                    binding.btnAdd.setState(ButtonState.LOADING, null)
                }
            }
        }
    }

    private fun setupDialog() {
        // The height is set when the dialog shows and the bottom sheet view exists; on a 2000 px
        // tall screen it becomes 1000 px. This sets the height exactly rather than capping it, and
        // any failure leaves the default layout.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<FrameLayout>(com.pelvonor.quatedex.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                try {
                    val maxHeight = (bottomSheet.resources.displayMetrics.heightPixels * 0.5).toInt()
                    val params = bottomSheet.layoutParams
                    params.height = maxHeight
                    bottomSheet.layoutParams = params
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        setupDialog()

        // The arguments must contain a serialized List<Business> under this key; the cast is
        // unchecked.
        businesses = requireArguments().getSerializable("KEY_BUSINESSES") as List<Business>
        // For admins the button starts hidden and appears only once the checked radio button
        // changes.
        if (UserSessionPrefs.isAdmin(requireContext())) {
            AppUtils.hideView(binding.btnAdd)
        }
        binding.btnAdd.setOnClickListener {

            val isAdmin = UserSessionPrefs.isAdmin(requireContext())
            if (isAdmin)
                deleteOption()
            else
                changeBusiness()

        }

        // Each button's id is its index, so the first business gets id 0. The stored config is
        // parsed again for every business, and a button is pre-checked when its id matches the
        // stored business id.
        businesses.forEachIndexed { index, business ->
            val radioButton = RadioButton(requireContext())
            TextViewCompat.setTextAppearance(radioButton, R.style.TextAppearance_AppTheme_H4_Bold)
            val padding = AppUtils.dpToPixels(
                16f,
                requireContext()
            ).toInt()
            radioButton.setPadding(padding, padding, padding, padding)
            radioButton.id = index
            radioButton.text = business.name
            val businessId = business.id
            val currentlySelectedBusiness = getSelectedBusiness(requireContext())
            if (businessId == currentlySelectedBusiness?.id) {
                radioButton.isChecked = true
            }
            binding.rgBusinesses.addView(radioButton)
        }
        // This listener is attached after the loop, so pre-checking the current business does not
        // reveal the button; only a user selection does.
        binding.rgBusinesses.setOnCheckedChangeListener { _, _ ->
            AppUtils.showView(binding.btnAdd)
        }
    }

    /**
     * Returns null when the preference string is absent or when the parsed config, its userInfo or
     * its business is null; in that case no radio button starts checked.
     */
    private fun getSelectedBusiness(context: Context) =
        JsonParser.fromJson(
            context.getSharedPreferences(
                "MyPREFERENCES",
                Context.MODE_PRIVATE
            ).getString("KEY_USER_CONFIG", null),
            UserConfig::class.java
        )?.userInfo?.business

    /**
     * Nothing happens when the user picks the business that is already active, so the button stays
     * in its default state.
     */
    private fun changeBusiness() {
        val radioButtonID: Int = binding.rgBusinesses.checkedRadioButtonId
        // The safe-call chain skips the action when no view matches the checked id; the id found
        // is then used as an index into businesses.
        binding.rgBusinesses.findViewById<RadioButton>(radioButtonID)?.id?.let {
            val selectedBusiness = businesses[it]
            val currentlySelectedBusiness = getSelectedBusiness(requireContext())
            if (selectedBusiness.id != currentlySelectedBusiness?.id) {
                userViewModel.changeBusiness(selectedBusiness.id)
            }
        }
    }

    /**
     * Deletes by the selected business's id, converted to a string; the delete observer handles
     * the result.
     */
    private fun deleteOption() {
        val radioButtonID: Int = binding.rgBusinesses.checkedRadioButtonId
        binding.rgBusinesses.findViewById<RadioButton>(radioButtonID)?.id?.let {
            manageBusinessViewModel.deleteBusiness(
                businesses[it].id.toString()
            )
        }
    }

    companion object {
        const val initialIndex: Int = 0
    }

    /**
     * The host supplies this callback to learn that a business was deleted.
     */
    public interface BusinessSelectionListener {

        public fun onBusinessSelected()
    }
}
