// Stands in for MoEngage's DataCenter (com.moengage.core.DataCenter), the data region the
// engagement SDK sends to; that SDK is not served here. Only the members the app names.
package com.moengage.core;

public enum DataCenter {
    DATA_CENTER_1
}
