/*
 * Adds nothing to FileProvider, so all file-sharing behavior is inherited unchanged.
 */
package com.base.provider

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
