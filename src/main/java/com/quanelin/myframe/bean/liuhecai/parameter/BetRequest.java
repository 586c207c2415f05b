package com.quanelin.myframe.bean.liuhecai.parameter;

/** Body of an api request that no screen in the app sends yet. */
public class BetRequest {
}
