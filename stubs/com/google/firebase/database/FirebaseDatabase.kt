// Small working replacement for the Firebase Realtime Database client (not served here). It reads
// the database's whole JSON tree from the URL in the system property "firebase.database.url" (a
// file: URL or a server on this machine) and hands listeners the value at a reference's path,
// typed as the real client types them: objects as HashMap, arrays as List, whole numbers as Long.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.InputStreamReader
import java.net.URL
import kotlin.concurrent.thread

class FirebaseDatabase private constructor() {
    fun getReference(path: String): DatabaseReference = DatabaseReference(path.split('/').filter { it.isNotEmpty() })

    companion object {
        const val URL_PROPERTY = "firebase.database.url"

        @JvmStatic
        fun getInstance(): FirebaseDatabase = FirebaseDatabase()
    }
}

class DatabaseReference internal constructor(private val path: List<String>) {
    /** Reads the tree off the calling thread and answers once on the main thread. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val main = Handler(Looper.getMainLooper())
        thread {
            try {
                val value = path.fold(toValue(readTree())) { node, key -> child(node, key) }
                main.post { listener.onDataChange(DataSnapshot(value)) }
            } catch (e: Exception) {
                main.post { listener.onCancelled(DatabaseError(e.toString())) }
            }
        }
    }

    private fun readTree(): JsonElement {
        val url = System.getProperty(FirebaseDatabase.URL_PROPERTY)
        check(!url.isNullOrEmpty()) { "${FirebaseDatabase.URL_PROPERTY} is not set" }
        return InputStreamReader(URL(url).openStream(), Charsets.UTF_8).use { JsonParser().parse(it) }
    }

    private fun child(node: Any?, key: String): Any? = when (node) {
        is Map<*, *> -> node[key]
        is List<*> -> key.toIntOrNull()?.let { node.getOrNull(it) }
        else -> null
    }

    private fun toValue(element: JsonElement): Any? = when {
        element.isJsonObject -> element.asJsonObject.entrySet().associateTo(HashMap<String, Any?>()) { it.key to toValue(it.value) }
        element.isJsonArray -> element.asJsonArray.map { toValue(it) }
        element.isJsonNull -> null
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        element.asJsonPrimitive.isString -> element.asString
        else -> element.asBigDecimal.let { if (it.stripTrailingZeros().scale() <= 0) it.toLong() else it.toDouble() }
    }
}

interface ValueEventListener {
    fun onDataChange(dataSnapshot: DataSnapshot)

    fun onCancelled(databaseError: DatabaseError)
}

class DataSnapshot internal constructor(val value: Any?)

class DatabaseError internal constructor(val message: String)
