// Stand-in for Android-PickerView's OptionsPickerBuilder under its obfuscated name l.a (build() = b()); its
// picker type exposes setPicker as H and show as x. The real work is com.bigkoo.pickerview's.
package l;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

import n.e_2;

public class a extends OptionsPickerBuilder {
    public a(Context context, e_2 listener) {
        super(context, listener);
    }

    public Picker b() {
        return new Picker(context, listener);
    }

    public static class Picker extends OptionsPickerView<Object> {
        Picker(Context context, com.bigkoo.pickerview.listener.OnOptionsSelectListener listener) {
            super(context, listener);
        }

        /** setPicker. */
        public void H(List<?> options1Items, List<? extends List<?>> options2Items) {
            setPicker(options1Items, options2Items);
        }

        /** show. */
        public void x() {
            show();
        }
    }
}
