package com.quanelin.myframe.bean.parme;

/** Body of an api request that no screen in the app sends yet. */
public class HostCarteRequest {
}
