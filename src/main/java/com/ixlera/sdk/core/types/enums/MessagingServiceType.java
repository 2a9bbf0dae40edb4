package com.ixlera.sdk.core.types.enums;

/**
 * The push service of the device: Google's (GMS) or Huawei's (HMS).
 */
public enum MessagingServiceType {
    GMS,
    HMS
}
