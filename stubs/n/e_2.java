// Stand-in for Android-PickerView's OnOptionsSelectListener under its obfuscated name n.e_2.
package n;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public interface e_2 extends OnOptionsSelectListener {
}
