/*
 * Lists the destinations a home shortcut can open as a closed hierarchy, so a when over
 * CenterAction can be exhaustive without an else branch.
 */
package centeractions

import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction

/** What a shortcut of the center's home opens. */
sealed class CenterAction

/**
 * Actions that carry no data are singletons, compared by identity.
 */
object CreateWorkout : CenterAction()
object OpenChat : CenterAction()
object OpenFaceRecognition : CenterAction()
object OpenIcebreaker : CenterAction()
object OpenInductionAssistant : CenterAction()
object OpenManualWeightRegister : CenterAction()
object OpenNotifications : CenterAction()
object OpenProfile : CenterAction()
object OpenQuestionnaires : CenterAction()
object OpenRewards : CenterAction()
object OpenRewardsSection : CenterAction()
object OpenSelfAssignedWorkouts : CenterAction()
object OpenServices : CenterAction()
object OpenShop : CenterAction()
object OpenTraining : CenterAction()
object OpenTrainingSession : CenterAction()
object OpenVirtualClasses : CenterAction()
object OpenWeightRegister : CenterAction()
object ScrollToContact : CenterAction()
object ShowAccessDialog : CenterAction()

/**
 * Actions that carry data are plain classes, not data classes, so two instances with the same
 * value are not equal and get no generated toString. Every value they carry is nullable.
 */
class OpenBooking(val bookingActionData: BookingAction?) : CenterAction()
class OpenDiet(val dietDay: DietViewData?) : CenterAction()
class OpenProgram(val programId: String?) : CenterAction()
class OpenRequestedReward(val rewardKey: String?) : CenterAction()
class OpenScheduledVideoCall(val bookingAction: BookingAction?) : CenterAction()
class OpenServiceDetails(val bookingAction: BookingAction?) : CenterAction()
class OpenWebPage(val url: String?) : CenterAction()
class OpenWorkout(val workoutId: String?) : CenterAction()
