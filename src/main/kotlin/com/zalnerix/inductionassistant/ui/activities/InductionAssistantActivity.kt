/*
 * Stacks two frame containers vertically and fills them with fragments: the assistant list above,
 * the assistant settings below. Each container gets its id before the fragments are placed,
 * because the replace calls look containers up by that id.
 */
package com.zalnerix.inductionassistant.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.zalnerix.R
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import com.zalnerix.settings.ui.AssistantConfigFragment

/** The induction assistant, with its settings below. */
class InductionAssistantActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(context).apply { id = R.id.assistantList })
            addView(FrameLayout(context).apply { id = R.id.assistantConfig })
        })
        supportFragmentManager.replace(R.id.assistantList, InductionAssistantListFragment(), null)
        supportFragmentManager.replace(R.id.assistantConfig, AssistantConfigFragment(), null)
    }
}
