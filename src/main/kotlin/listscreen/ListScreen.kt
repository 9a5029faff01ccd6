/*
 * Draws a list of conversations with a title, entries and a spacer. Each entry hands its tapped
 * item to a ListController.
 */
package listscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import listui.ListController

/** The title of the conversations. */
@Composable
fun ListHeader() = Text(stringResource(R.string.chat_conversations))

/** A conversation, by the name of the person on its other side. */
@Composable
fun ListEntry(entry: Any?, controller: ListController) =
    Text((entry as ConversationActive).name.orEmpty(), Modifier.clickable { controller.onClick(entry) }.padding(4.dp))

/**
 * Closes the list with 8 dp of space.
 */
@Composable
fun ListFooter() = Spacer(Modifier.height(8.dp))
