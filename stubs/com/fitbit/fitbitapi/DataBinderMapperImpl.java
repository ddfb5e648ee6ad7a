/*
 * Stand-in for com.fitbit.fitbitapi.DataBinderMapperImpl (the Fitbit SDK's data
 * binding mapper, not served): that module owns no layouts, so it binds nothing, like the
 * base adapters' mapper it extends.
 */
package com.fitbit.fitbitapi;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
