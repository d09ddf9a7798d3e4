/*
 * Renders one row of a Groupie list in one of five shapes, chosen by the constructor that built
 * the item: a bullet line of text, a divider, a customer balance card, a vendor balance card or a
 * logout row. Each constructor fixes type and stores its argument in obj. getLayout,
 * initializeViewBinding and bind all branch on that same type, so the layout, the binding class
 * and the cast in bind must stay in step for each kind. Customer and vendor cards share one layout
 * and binding and differ only in bindOverview, which colour-codes and formats the amounts from the
 * profile's summary.
 */
package app.attachment.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.BalanceCardBinding
import app.binding.LabelBinding
import app.binding.LinearLayoutBinding
import app.binding.PlaceholderBinding
import app.clicklisteners.ClickDispatcher
import app.pending.CustomerProfile
import app.summary.VendorProfile
import app.util.AppUtils
import com.pelvonor.quatedex.R
import androidx.core.content.ContextCompat
import com.xwray.groupie.viewbinding.BindableItem

class OverviewRowItem : BindableItem<ViewBinding> {
    /**
     * Customer card, kind 2; a null customer still yields a card, with a null name and placeholder
     * or zero-based amounts from bindOverview.
     */
    constructor(customer: CustomerProfile? = null) {
        type = 2
        obj = customer
    }

    constructor(vendor: VendorProfile? = null) {
        type = 4
        obj = vendor
    }

    /** The defaults form: bit 1 of mask leaves vendor at its default, null. */
    constructor(vendor: VendorProfile?, mask: Int) : this(if (mask and 1 != 0) null else vendor)

    /**
     * Bullet row; the string is later inserted into R.string.bullet_prefix_text, and a null string
     * is passed through to that format.
     */
    constructor(text: String?) {
        type = Companion.UNSET_KIND
        obj = text
    }

    /**
     * Divider row, kind 1; base is a horizontal margin in pixels for both sides, and null means
     * the keyline_dimen_16 dimension is used instead.
     */
    constructor(base: Int? = null) {
        type = 1
        obj = base
    }

    /**
     * Logout row, kind 3; the action is kept in obj, while bind passes the item itself to
     * ClickDispatcher.
     */
    constructor(action: (() -> Unit)?) {
        type = 3
        obj = action
    }

    /**
     * Any type outside 0 to 4 falls back to the overview layout, matching the fallbacks in
     * initializeViewBinding and bind.
     */
    override fun getLayout(): Int = when (type) {
        2 -> R.layout.item_customer_vendor_profile_overview
        4 -> R.layout.item_customer_vendor_profile_overview
        0 -> R.layout.item_bullet_text
        1 -> R.layout.item_divider
        3 -> R.layout.item_ui_logout
        else -> R.layout.item_customer_vendor_profile_overview
    }

    override fun initializeViewBinding(itemView: View): ViewBinding {
        when (type) {
            2 -> return createOverviewHolder(itemView)
            4 -> return createOverviewHolder(itemView)
            0 -> {
                // Looks up the tv_guide child the way generated bindings do, and on failure
                // reports the resource's full name so a layout mismatch is easy to trace.
                val labelView = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_guide)
                if (labelView == null) {
                    val resourceName = itemView.resources.getResourceName(R.id.tv_guide)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The root of item_bullet_text must be a ConstraintLayout, or this cast throws.
                return LabelBinding(itemView as ConstraintLayout, labelView)
            }
            1 -> return PlaceholderBinding(itemView)
            3 -> return LinearLayoutBinding(itemView as LinearLayout)
            else -> {}
        }
        return createOverviewHolder(itemView)
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        when (type) {
            2, 4 -> this.bindOverview(viewBinding as BalanceCardBinding)
            0 -> {
                val view: LabelBinding = viewBinding as LabelBinding
                view.labelView.setText(
                    view.root.getContext().getString(R.string.bullet_prefix_text, obj as String?)
                )
            }

            1 -> {
                val binding: PlaceholderBinding = viewBinding as PlaceholderBinding
                // Stays 0 when the context or its resources are unavailable, so a null obj then
                // leaves no side margins.
                var defaultMargin = 0
                val resources: Resources? = binding.root.getContext()?.getResources()
                if (resources != null) {
                    defaultMargin =
                        resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16)
                }
                val params: ViewGroup.MarginLayoutParams =
                    binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // The same value goes on both sides: obj = 24 sets the left and right margins to
                // 24 px, while obj = null uses keyline_dimen_16 converted to whole pixels.
                params.rightMargin = (obj as Int?) ?: defaultMargin
                params.leftMargin = (obj as Int?) ?: defaultMargin
                // Reassigning the params, instead of only changing them in place, makes the view
                // request a layout with the new margins.
                binding.root.layoutParams = params
            }

            3 -> (viewBinding as LinearLayoutBinding).root.setOnClickListener(
                ClickDispatcher(
                    this
                )
            )

            else -> this.bindOverview(viewBinding as BalanceCardBinding)
        }
    }

    fun bindOverview(binding: BalanceCardBinding) {
        when (type) {
            2 -> {
                val context = binding.rootView.context
                val customer = obj as CustomerProfile?
                binding.customerNameView.text = customer?.name
                val summary = customer?.salesSummary
                val balanceAmount: Double? = summary?.balanceAmount?.toDouble()
                // toInt truncates toward zero before the sign test, so a balance of -0.9 counts as
                // 0 and is shown in red by the else branch, as is a missing summary.
                if ((balanceAmount?.toInt() ?: 0) < 0) {
                    binding.toReceiveAmountView.setTextColor(ContextCompat.getColor(context, R.color.green_primary))
                    binding.toReceiveAmountView.setText(
                        AppUtils.formatPaiseAsCurrency(
                            context,
                            balanceAmount,
                            true
                        )
                    )
                } else {
                    binding.toReceiveAmountView.setTextColor(ContextCompat.getColor(context, R.color.red_primary))
                    binding.toReceiveAmountView.setText(
                        AppUtils.formatPaiseAsCurrencyWithFlags(
                            context,
                            balanceAmount,
                            false,
                            4
                        )
                    )
                }
                val amountReceived: Double? = summary?.amountReceived?.toDouble()
                // Only amounts of at least 1 after truncation are formatted; 0, 0.5, negatives and
                // null show the placeholder string.
                if ((amountReceived?.toInt() ?: 0) > 0) {
                    binding.rightValueView.text = AppUtils.formatPaiseAsCurrencyWithFlags(
                        context, amountReceived,
                        false, 4
                    )
                } else {
                    binding.rightValueView.text = context.getString(R.string.default_tv_placeholder)
                }
                val salesAmount: Double? = summary?.salesAmount?.toDouble()
                if ((salesAmount?.toInt() ?: 0) > 0) {
                    binding.leftValueView.text = AppUtils.formatPaiseAsCurrencyWithFlags(
                        context, salesAmount,
                        false, 4
                    )
                } else {
                    binding.leftValueView.text = context.getString(R.string.default_tv_placeholder)
                }
            }

            else -> {
                val context = binding.rootView.context
                val vendor = obj as VendorProfile?
                binding.customerNameView.text = vendor?.name
                val summary = vendor?.expenseSummary
                // Vendor signs are read the other way from customers: a balance of 0 or more is
                // shown in red and negated, so 1500 reaches the formatter as -1500, while a
                // negative balance is shown in green unchanged.
                val balanceVal: Double? = summary?.balanceAmount?.toDouble()
                // Only the vendor branch writes the title views of the shared layout: this one,
                // rightTitleView and leftTitleView.
                binding.yetToReceiveView.setText(context.getString(R.string.label_yet_to_pay_till_date))
                if ((balanceVal?.toInt() ?: 0) >= 0) {
                    binding.toReceiveAmountView.setTextColor(ContextCompat.getColor(context, R.color.red_primary))
                    binding.toReceiveAmountView.setText(
                        AppUtils.formatPaiseAsCurrency(
                            context, balanceVal
                                ?.times(-1),
                            true
                        )
                    )
                } else {
                    binding.toReceiveAmountView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_primary
                        )
                    )
                    binding.toReceiveAmountView.setText(
                        AppUtils.formatPaiseAsCurrencyWithFlags(
                            context,
                            balanceVal,
                            false,
                            4
                        )
                    )
                }
                binding.rightTitleView.setText(context.getString(R.string.label_total_paid))
                val paid: Double? = summary?.amountPaid?.toDouble()
                if ((paid?.toInt() ?: 0) > 0) {
                    binding.rightValueView.text = AppUtils.formatPaiseAsCurrencyWithFlags(
                        context, paid,
                        false, 4
                    )
                } else {
                    binding.rightValueView.text = context.getString(R.string.default_tv_placeholder)
                }
                binding.leftTitleView.setText(context.getString(R.string.label_total_expense_amount))
                val expenseValue: Double? = summary?.expenseAmount?.toDouble()
                if ((expenseValue?.toInt() ?: 0) > 0) {
                    binding.leftValueView.text = AppUtils.formatPaiseAsCurrencyWithFlags(
                        context, expenseValue,
                        false, 4
                    )
                } else {
                    binding.leftValueView.text = context.getString(R.string.default_tv_placeholder)
                }
            }
        }
    }

    /**
     * The generated binding's bind looks up every card view inside itemView and throws if one is
     * missing.
     */
    fun createOverviewHolder(itemView: View): BalanceCardBinding {
        return BalanceCardBinding.bind(itemView)
    }

    // 0 bullet text, 1 divider, 2 customer overview, 3 logout, 4 vendor overview
    var type: Int
    /**
     * Payload whose runtime class depends on type: CustomerProfile, VendorProfile, String, Int
     * margin or the logout action. bind casts it back according to type, so a mismatch fails at
     * bind time.
     */
    var obj: Any? = null


    companion object {
        /**
         * Equal to the bullet-text kind, so the String constructor produces bullet rows.
         */
        const val UNSET_KIND: Int = 0
    }
}
