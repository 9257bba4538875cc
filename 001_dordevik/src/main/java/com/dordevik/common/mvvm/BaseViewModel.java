package com.dordevik.common.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 基础ViewModel: errors posted here reach the screen's requestError.
 */
public class BaseViewModel extends ViewModel {

    public final MutableLiveData<ErrorData> errorData = new MutableLiveData<>();
}
