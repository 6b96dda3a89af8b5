/*
 * Writes a colour slider's new value into one channel's shared integer holder. The slider listener
 * and the Use button of the colour dialog both read those holders.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

// Stores a colour slider's progress in the holder of its channel.
public final class ColourChannelCallback implements Function1 {
    public final int channel;
    public final Ref.IntRef component;

    public ColourChannelCallback(Ref.IntRef component, int channel) {
        this.component = component;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object value) {
    // Every channel number, including any value outside 0 to 2, takes the same path: the boxed
    // Integer is unboxed into component, and Unit is returned.
    switch (channel) {
        case 0: {
            Integer v = (Integer)value;
            component.element = v.intValue();
        } return kotlin.Unit.INSTANCE;
        case 1: {
            Integer v = (Integer)value;
            component.element = v.intValue();
        } return kotlin.Unit.INSTANCE;
        default: {
            Integer v = (Integer)value;
            component.element = v.intValue();
        } return kotlin.Unit.INSTANCE;
    }
}
}
