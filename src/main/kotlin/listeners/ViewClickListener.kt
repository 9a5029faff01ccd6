package listeners

import android.view.View
import header.HeaderConfig
import headerbinding.HeaderBinding

/** Tells the config that the control of binding numbered index was tapped. */
class ViewClickListener(val binding: HeaderBinding, private val index: Int, private val config: HeaderConfig) : View.OnClickListener {
    /**
     * Only the index reaches onClick, and the tapped view is not passed.
     */
    override fun onClick(view: View) = config.onClick(index)
}
