/*
 * Shows a full-screen dialog where the user picks one replacement product for a work order and
 * confirms the exchange. newInstance packs the WOState and an OnProductExchange callback into
 * Serializable arguments, and onCreate reads them back. Every onResume requests the available
 * products for the order's number and sequence and binds them as single-select rows. Confirm sends
 * the chosen product id with the technician's CPF; on success it fires the callback and dismisses.
 * During each request a progress blocker is shown and the dialog cannot be cancelled.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.newProducts.AvailableNewProductsBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.newProducts.AvailableNewProductsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.newProducts.AvailableNewProductsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.selectNewProduct.SelectNewProductBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.selectNewProduct.SelectNewProductCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.selectNewProduct.SelectNewProductResponse
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment

import java.io.Serializable

class ProductExchangeDialogFragment : BaseDialogFragment(), View.OnClickListener {

	/**
	 * Null when the argument is missing or has another type; both request bodies then carry null
	 * order number and sequence.
	 */
	private var woState: WOState? = null
	private var onProductExchange: OnProductExchange? = null

	/**
	 * Cleared at the start of every list load and set by a row tap. The confirm button only sends
	 * a request while this is non-null.
	 */
	var selectedProduct: ProductExchangeItem? = null
	/**
	 * The adapter binds from this same list instance and the click handler flips its selected
	 * flags, so changes show up when rows rebind.
	 */
	var availableNewProducts: ArrayList<ProductExchangeItem>? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// `as?` yields null rather than throwing when the stored value is not a WOState.
		woState = arguments?.getSerializable(EXTRA_WO_STATE) as? WOState
		// Looked up under the interface's qualified name, the same key newInstance uses.
		onProductExchange = arguments?.getSerializable(OnProductExchange::class.qualifiedName) as? OnProductExchange
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_product_exchange, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		toolbarCreateBackArrow(
			toolbar = requireView().findViewById(R.id.toolbarProductExchange),
			onClickListener = onClickBtCancel()
		)

		requireView().findViewById<RecyclerView>(R.id.rvProductExchange)?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

		requireView().findViewById<Button>(R.id.btProductExchangeConfirm)?.setOnClickListener(this)

		requireView().findViewById<Button>(R.id.btProductExchangeError)?.setOnClickListener(this)
	}

	override fun onStart() {
		super.onStart()

		// Sizing is done in onStart because the dialog window exists by then. The transparent
		// background lets the layout draw its own backdrop, pinned to the top.
		setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		setGravity(Gravity.TOP)
	}

	override fun onResume() {
		super.onResume()

		updateToolbar(requireView().findViewById(R.id.toolbarProductExchange))

		// Runs on every resume, so coming back to the dialog refetches the list and drops any
		// earlier selection.
		executeAvailableNewProducts()
	}

	/* Webservice */

	private fun executeAvailableNewProducts() {
		val projectActivity = this.projectActivity

		val requestBody = AvailableNewProductsBody(woState?.woNumber, woState?.woSequenceNumber)
		val taskResult = object : ITaskResult<AvailableNewProductsResponse> {
			override fun onPreExecute() {
				// Blocks back-press and outside-touch dismissal until the request finishes.
				isCancelable = false

				selectedProduct = null

				// The retry button stays hidden unless this load fails.
				requireView().findViewById<Button>(R.id.btProductExchangeError)?.visibility = View.GONE

				requireView().findViewById<View>(R.id.progressBlockerProductExchange)?.visibility = View.VISIBLE
			}

			override fun onComplete(result: AvailableNewProductsResponse) {
				isCancelable = true

				// convert never returns null; a response without products gives an empty list. All
				// items start unselected.
				availableNewProducts = ProductExchangeItem.convert(result)

				// A fresh adapter is built for each successful load, bound to the new list.
				requireView().findViewById<RecyclerView>(R.id.rvProductExchange)?.adapter = getAdapter()

				requireView().findViewById<View>(R.id.progressBlockerProductExchange)?.visibility = View.GONE
			}

			// Returns true only when a UserMessageException was shown here as an alert; otherwise
			// false goes back to the command.
			override fun onError(result: AvailableNewProductsResponse?): Boolean {
				var errorHandled = false

				isCancelable = true

				// Shows the retry button, which onClick routes back to
				// executeAvailableNewProducts.
				requireView().findViewById<Button>(R.id.btProductExchangeError)?.visibility = View.VISIBLE

				requireView().findViewById<View>(R.id.progressBlockerProductExchange)?.visibility = View.GONE

				if (result?.exception is UserMessageException) {
					alertDialogInstanceNoTitle(result.exception?.message)

					errorHandled = true
				}

				return errorHandled
			}
		}

		AvailableNewProductsCommand(projectActivity, requestBody, taskResult).execute()
	}

	private fun executeSelectNewProduct() {
		val projectActivity = this.projectActivity

		// Besides the order keys and the chosen product id, the body carries the CPF of the
		// application's current user_2.
		val requestBody = SelectNewProductBody(woState?.woNumber, woState?.woSequenceNumber, selectedProduct?.productId, QuametoApplication.getInstance().user_2.technicianCpf)
		val taskResult = object : ITaskResult<SelectNewProductResponse> {
			override fun onPreExecute() {
				isCancelable = false

				requireView().findViewById<View>(R.id.progressBlockerProductExchange)?.visibility = View.VISIBLE
			}

			override fun onComplete(result: SelectNewProductResponse) {
				isCancelable = true

				// The callback fires before dismiss and is skipped when no listener was passed.
				onProductExchange?.onProductExchange()

				requireView().findViewById<View>(R.id.progressBlockerProductExchange)?.visibility = View.GONE

				dismiss()
			}

			override fun onError(result: SelectNewProductResponse?): Boolean {
				var errorHandled = false

				isCancelable = true

				requireView().findViewById<View>(R.id.progressBlockerProductExchange)?.visibility = View.GONE

				if (result?.exception is UserMessageException) {
					alertDialogInstanceNoTitle(result.exception?.message)

					errorHandled = true
				}

				return errorHandled
			}
		}

		SelectNewProductCommand(projectActivity, requestBody, taskResult).execute()
	}

	/* Adapter */

	private fun getAdapter(): LibRecyclerViewAdapter<ProductExchangeItem, ProductExchangeViewHolder> {
		return LibRecyclerViewAdapter<ProductExchangeItem, ProductExchangeViewHolder>(
			projectActivity,
			availableNewProducts,
			object: LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<ProductExchangeItem, ProductExchangeViewHolder>() {
				override fun onBindViewHolder(holder: ProductExchangeViewHolder?, position: Int, list: ArrayList<ProductExchangeItem>?) {
					// Rows show a check icon only for the item whose selected flag is true, plus
					// its name.
					val item = list?.get(position)

					holder?.ivProductExchangeSelected?.visibility = if (item?.selected == true) View.VISIBLE else View.GONE
					holder?.tvProductExchange?.text = item?.productName
				}

				override fun getViewHolder(
					convertView: View?,
					onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<ProductExchangeItem>?,
					viewType: Int
				): ProductExchangeViewHolder? {
					return ProductExchangeViewHolder(
						projectActivity,
						convertView,
						object : OnItemClickListener {
							override fun onItemClicked(view: View?, position: Int) {
								// Keeps at most one row selected. Example: four rows with row 1
								// selected, tap row 3. The loop clears row 1, positions become [3,
								// 1], row 3 is marked, and both rows are refreshed. Tapping the
								// already-selected row leaves it selected and refreshes only that
								// row.
								availableNewProducts?.let { list ->
									val positionsToUpdateList = ArrayList<Int>()

									positionsToUpdateList.add(position)

									// Deselect the first other selected item, so both rows get refreshed
									for ((i, item) in list.withIndex()) {
										if (i != position && item.selected) {
											list[i].selected = false

											positionsToUpdateList.add(i)

											break
										}
									}

									// selectedProduct points at the list's own item, so setting
									// its flag also changes what the row binds.
									selectedProduct = list[position]

									selectedProduct?.selected = true

									// Rebinds just the affected rows instead of the whole list.
									for (positionToUpdate in positionsToUpdateList) {
										requireView().findViewById<RecyclerView>(R.id.rvProductExchange)?.adapter?.notifyItemChanged(positionToUpdate)
									}
								}
							}
						}
					)
				}

				@LayoutRes
				override fun getAdapterLayoutId(viewType: Int): Int {
					return ProductExchangeViewHolder.LAYOUT_ID
				}
			}
		)
	}

	/* View */

	override fun onClick(v: View?) {
		ViewUtils.blockClickView(v)

		AndroidUtils.hideVirtualKeyboard(this)

		// Matches the clicked view against the views found by id.
		when (v) {
			requireView().findViewById<Button>(R.id.btProductExchangeConfirm) -> {
				// With nothing selected, only an alert is shown and no request is sent.
				if (selectedProduct != null) {
					executeSelectNewProduct()
				} else {
					alertDialogInstanceNoTitle(R.string.product_exchange_error_select_product)
				}
			}
			requireView().findViewById<Button>(R.id.btProductExchangeError) -> executeAvailableNewProducts()
		}
	}

	override fun getThisTag(): String {
		return TAG
	}

	/* Classes */

	class ProductExchangeItem constructor(product: AvailableNewProductsResponse.Product?) : Serializable {
		/**
		 * Copies id and name from the response product; a null product leaves both null.
		 */
		var productId: Long? = product?.id
		var productName: String? = product?.name

		var selected = false

		companion object {
			/**
			 * Maps each product to an item in response order.
			 */
			fun convert(availableNewProductsResponse: AvailableNewProductsResponse?): ArrayList<ProductExchangeItem> {
				val result = ArrayList<ProductExchangeItem>()

				availableNewProductsResponse?.products?.forEach {
					result.add(ProductExchangeItem(it))
				}

				return result
			}
		}
	}

	class ProductExchangeViewHolder constructor(
		activity: ProjectActivity,
		convertView: View?,
		onItemClickListener: OnItemClickListener
	) : LibRecyclerViewHolder(activity, convertView, onItemClickListener) {
		@Transient
		var ivProductExchangeSelected: ImageView? = null
		@Transient
		var tvProductExchange: TextView? = null

		companion object {
			@LayoutRes
			val LAYOUT_ID = R.layout.adapter_product_exchange
		}

		/**
		 * Looks up the check icon and name label inside the inflated row view.
		 */
		override fun initViews(convertView: View?) {
			ivProductExchangeSelected = convertView?.findViewById(R.id.ivProductExchangeSelected)
			tvProductExchange = convertView?.findViewById(R.id.tvProductExchangeName)
		}
	}

	/* Fragment */

	interface OnProductExchange : Serializable {
		fun onProductExchange()
	}

	companion object {

		/**
		 * Bundle key for the WOState argument.
		 */
		private const val EXTRA_WO_STATE = "@EXTRA_WO_STATE"

		val TAG: String = ProductExchangeDialogFragment::class.qualifiedName!!

		/**
		 * Stores both values in the arguments Bundle so onCreate can read them back after the
		 * fragment is recreated.
		 */
		fun newInstance(woState: WOState?, onProductExchange: OnProductExchange?): ProductExchangeDialogFragment {
			return ProductExchangeDialogFragment().apply {
				val bundle = Bundle()
				bundle.putSerializable(EXTRA_WO_STATE, woState)
				bundle.putSerializable(OnProductExchange::class.qualifiedName, onProductExchange)
				arguments = bundle
			}
		}
	}

}
