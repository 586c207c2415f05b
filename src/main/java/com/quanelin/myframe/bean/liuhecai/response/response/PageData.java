package com.quanelin.myframe.bean.liuhecai.response.response;

import java.io.Serializable;

/** Lottery data of the api replies; members are added as screens read them. */
public class PageData implements Serializable {
}
