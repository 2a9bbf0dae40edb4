package com.ixlera.sdk;

import bf.v_2;

import fq.b0_2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface RequestCreator {
    /**
     * interceptors may be null, as the annotation allows.
     */
    b0_2 createCall(SdkConfig config, @Nullable List<v_2> interceptors);
}
