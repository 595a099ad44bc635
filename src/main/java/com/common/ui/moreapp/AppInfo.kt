/*
 * Immutable description of one listed app: package id, title, description text and icon URL.
 */
package com.common.ui.moreapp

data class AppInfo(
    val packageName: String,
    val name: String,
    val description: String,
    val icon: String
)
