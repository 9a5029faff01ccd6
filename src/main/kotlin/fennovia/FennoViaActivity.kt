/*
 * Lets the user type an e-mail and ask FennoViaViewModel to send a recovery to it. The screen
 * redraws from the view model's uiState, which it reads as a FennoViaState. The e-mail text lives
 * only in the composition. Each edit clears the previous answer through resetState, so an old
 * success or error never shows beside new text.
 */
package fennovia

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bootstrap.koinViewModel
import com.zalnerix.R

/** Recovering access to the user's data: the e-mail to send the recovery to, and the answer. */
class FennoViaActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from Koin, bound to this activity, so it outlives recompositions.
        val viewModel = koinViewModel(this, FennoViaViewModel::class.java)
        setContent {
            val value by viewModel.uiState.collectAsState()
            // The cast assumes that uiState only ever holds a FennoViaState.
            val state = value as FennoViaState
            var email by remember { mutableStateOf("") }
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(email, {
                    email = it
                    // Editing clears the last answer, so the messages and the field's error mark
                    // disappear until the next send.
                    viewModel.resetState()
                }, label = { Text(stringResource(R.string.fennovia_email)) }, isError = state.errorEmail)
                // Only the first true case shows, so loading hides any message, and success wins
                // over both errors.
                when {
                    state.loading -> CircularProgressIndicator()
                    state.showSuccess -> Text(stringResource(R.string.fennovia_success))
                    state.errorEmail -> Text(stringResource(R.string.fennovia_error_email))
                    state.showError -> Text(stringResource(R.string.fennovia_error))
                }
                // Sending is blocked while a request runs and while the e-mail is empty or only
                // spaces, so one tap sends one request.
                Button({ viewModel.sendRecoveryEmail(email) }, enabled = !state.loading && email.isNotBlank()) {
                    Text(stringResource(R.string.fennovia_send))
                }
            }
        }
    }
}
