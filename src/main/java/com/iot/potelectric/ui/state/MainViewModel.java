/*
 * ViewModel subclass with no fields or methods of its own.
 */
package com.iot.potelectric.ui.state;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
}
