package app.chat.ui

import com.zalnerix.chat.ui.fragments.ConversationFragment

/** The try-again dialog's actions: kind 0 loads the page again, any other leaves the conversation. */
class ConversationAction(private val fragment: ConversationFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only kind 0 retries; every other kind, negative included, finishes the whole activity.
        if (kind == 0) {
            fragment.viewModel.retry()
        } else {
            fragment.requireActivity().finish()
        }
    }
}
