package com.fennedex.android.common.contract;

import java.io.Serializable;

/**
 * Description:列表条目业务模型的基类
 */
public class BaseCustomViewModel implements Serializable {

}
