// Stands in for "s" of the obfuscated android-async-http build: request parameters, used where
// RequestParams is expected.
package com.loopj.android.http;

public class s extends RequestParams {
}
