/*
 * A view model with no state beyond the errorData inherited from BaseViewModel.
 */
package com.dordevik.digitalcard.mvvm;

import com.dordevik.common.mvvm.BaseViewModel;

public class MainViewModel extends BaseViewModel {
}
