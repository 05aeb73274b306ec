package com.ixnenor.shared

/**
 * Filtra los puntos con puntuación ≥[minScore] (los que no tienen puntuación se descartan) y los ordena.
 *  - [useBestScore] = true  → orden lejanía ↑, luego mejor puntuación ↓.
 *  - false                  → orden mejor score ↓, luego lejanía ↑.
 */
fun scoutPoints(points: List<ScoutPoint>, minScore: Int, useBestScore: Boolean): List<ScoutPoint> {
    // A null score never passes, and a score equal to minScore is kept.
    val filtered = points.filter { it.score?.let { score -> score >= minScore } ?: false }
    val comparator: Comparator<ScoutPoint> = if (useBestScore)
        compareBy<ScoutPoint> { it.distanceKm }.thenByDescending { it.score }
    else
        compareByDescending<ScoutPoint> { it.score }.thenBy { it.distanceKm }
    // sortedWith is stable, so full ties keep their input order.
    return filtered.sortedWith(comparator)
}
