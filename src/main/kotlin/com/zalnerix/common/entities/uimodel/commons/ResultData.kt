package com.zalnerix.common.entities.uimodel.commons

/**
 * What a result dialog shows: texts, button labels, its type and level, and what each button,
 * and closing, does. Slots 8 to 14 are kept for the callers' argument positions and shown nowhere.
 */
class ResultData(
    var title: String? = null,
    var subtitle: String? = null,
    var text1: String? = null,
    var text2: String? = null,
    var text3: String? = null,
    var textButton1: String? = null,
    var textButton2: String? = null,
    var textButton3: String? = null,
    var extra8: Any? = null,
    var extra9: Any? = null,
    var extra10: Any? = null,
    var extra11: Any? = null,
    var extra12: Any? = null,
    var extra13: Any? = null,
    var extra14: Any? = null,
    var cancelable: Boolean = true,
    var type: TypeResultScreen? = null,
    var level: LevelResultScreen? = null,
    var listener1: (() -> Unit)? = null,
    var listener2: (() -> Unit)? = null,
    var listener3: (() -> Unit)? = null,
    /** Told the number (1 to 3) of the button pressed. */
    var actionListener: ((Int) -> Unit)? = null,
    var closeAction: (() -> Unit)? = null,
)
