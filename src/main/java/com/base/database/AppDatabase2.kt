package com.base.database

/**
 * Must be assigned before any lesson insert or query, or access throws.
 */
lateinit var appDatabaseLazy: AppDatabase
