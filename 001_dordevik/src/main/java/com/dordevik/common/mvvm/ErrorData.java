/*
 * Carries one error message from a view model to the screen.
 */
package com.dordevik.common.mvvm;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 请求错误信息
 */
@Data
@AllArgsConstructor
public class ErrorData {

    private String msg;
}
