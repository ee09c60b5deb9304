/*
 * Defines three retention levels; their ordinals follow declaration order, SOURCE being 0.
 */
package app.retention

enum class RetentionLevel {
    SOURCE, BINARY, RUNTIME,
}
