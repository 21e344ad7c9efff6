package com.bigkoo.pickerview.model;

/**
 * Stand-in (Android-PickerView): an item that gives its own text in the picker.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
