package click;

import android.view.View;

import kotlin.jvm.functions.Function0;

// Runs a toolbar control's action on click. Kind 4 marks a colour swatch and 5 a text button;
// both are plain clicks.
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ClickRouter(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, and whatever the action returns is dropped.
        action.invoke();
    }
}
