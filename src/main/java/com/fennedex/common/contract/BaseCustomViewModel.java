package com.fennedex.common.contract;

import java.io.Serializable;

/**
 * Description:自定义弹窗业务模型
 */
public class BaseCustomViewModel implements Serializable {

}
