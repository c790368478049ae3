/*
 * Inflates a data-binding layout, attaches the subclass's view model to it and turns that view
 * model's error events into account changes, a dialog or snackbars. Subclasses supply layoutId and
 * viewModel, and onCreateView must run before onActivityCreated because the latter reads the
 * lateinit binding. A view model that implements BackHandler gets both system back presses and
 * toolbar home clicks. The host activity is assumed to be MainActivity.
 */
package sts.cloud.secure.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.iotglobal.stssecure.R

import sts.cloud.secure.EventObserver
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.util.BackHandler
import sts.cloud.secure.view.util.showConfirmation
import sts.cloud.secure.view.util.showSnackbar

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val viewModel: BaseViewModel

    /**
     * Open so subclasses can replace it; singleton errors are matched by equality before the typed
     * cases, and an error matching no branch is ignored.
     */
    open val errorObserver: EventObserver<ErrorEvent> = EventObserver { error ->
        when {
            // Forbidden moves the session to the default account, while a missing token logs the
            // user out; both go through MainActivity's view model.
            error == ErrorEvent.Forbidden -> {
                (activity as MainActivity).viewModel.kickToDefaultAccount()
            }

            error == ErrorEvent.TokenNotFound -> {
                (activity as MainActivity).viewModel.logout()
            }

            error == ErrorEvent.Connection -> {
                showConfirmation(
                    DialogViewModel.Confirmation(
                        title = R.string.error_network_title,
                        message = R.string.error_network_message,
                        actionText = R.string.ok
                    )
                )
            }

            error is ErrorEvent.Expected -> {
                // view is null once the fragment's view is destroyed, so the message is then
                // dropped.
                view?.showSnackbar(error.messageId)
            }

            error is ErrorEvent.Network -> {
                view?.showSnackbar(error.message)
            }

            error is ErrorEvent.Unknown -> {
                view?.showSnackbar(R.string.error_unknown)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        // Data-binding variable id of the view model
        binding.setVariable(5, viewModel)
        // Giving the binding the view lifecycle lets LiveData expressions in the layout update and
        // stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again with the new view, never stacking.
        viewModel.publicErrors.observe(
            viewLifecycleOwner,
            errorObserver
        )

        (viewModel as? BackHandler)?.let {
            registerBackHandler(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Only MenuFragment subclasses add items, with menuId as the menu resource.
        if (this is MenuFragment) {
            inflater.inflate(menuId, menu)
        }
    }

    /**
     * The up arrow runs the same handler as system back and returns true to consume the click;
     * other items get default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home && viewModel is BackHandler) {
            (viewModel as BackHandler).handleBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard on pause so it does not stay open over the next screen.
        hideKeyboard()
    }

    private fun registerBackHandler(handler: BackHandler) {
        // The callback is tied to the view lifecycle, so it is removed automatically when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { handler.handleBack() }
            .isEnabled = true
    }

    private fun hideKeyboard() {
        // Each step returns early on null; for example, with no focused view there is no window
        // token to hide.
        val context = context ?: return
        val activity = activity ?: return
        val view = activity.currentFocus ?: return
        val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java) ?: return
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
    fun setTitleRes(@StringRes title: Int){
        (this.activity as MainActivity).supportActionBar?.setTitle(title)
    }
    /**
     * Null or blank titles leave the current title unchanged, so "  " is ignored.
     */
    fun setTitle(title: String?){
        if (!title.isNullOrBlank()) {
            (this.activity as MainActivity).supportActionBar?.setTitle(title)
        }
    }
}
