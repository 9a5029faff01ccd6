package dialogs;

/** The screen that the sort dialog's pick goes to. */
public interface OrderByListener {
}
