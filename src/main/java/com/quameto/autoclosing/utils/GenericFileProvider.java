/*
 * Empty FileProvider subclass; CameraUtils calls its inherited getUriForFile for photo URIs.
 */
package com.quameto.autoclosing.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
