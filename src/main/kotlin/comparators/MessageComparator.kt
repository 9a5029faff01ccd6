package comparators

import com.zalnerix.common.entities.uimodel.chat.Message

/** Orders messages by their order field; kind is the callers' selector, and they ask for this one. */
class MessageComparator(val kind: Int) : Comparator<Message> {
    /**
     * kind takes no part in the comparison. Messages with equal order compare equal, so a stable
     * sort keeps their incoming order.
     */
    override fun compare(first: Message, second: Message): Int = first.order.compareTo(second.order)
}
