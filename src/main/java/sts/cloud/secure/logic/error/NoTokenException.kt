/*
 * Signals a missing auth token; ErrorEvent maps it to TokenNotFound.
 */
package sts.cloud.secure.logic.error

class NoTokenException : Exception("No auth token found")
