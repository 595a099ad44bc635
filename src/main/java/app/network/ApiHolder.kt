/*
 * Top-level alias for the shared API service; reading it builds the network stack.
 */
package app.network

val api: ApiService = NetworkModule.api
