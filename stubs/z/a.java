// Stand-in for Android-PickerView's IPickerViewData under its obfuscated name z.a; the picker's label
// interface is com.contrarywind.interfaces.IPickerViewData, which this extends.
package z;

import com.contrarywind.interfaces.IPickerViewData;

public interface a extends IPickerViewData {
}
