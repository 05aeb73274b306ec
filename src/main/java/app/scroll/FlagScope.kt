package app.scroll

/** Runs [context] while the controller's in-progress flag is raised. */
class FlagScope(
    val quoteRepository: DragController,
    val context: suspend ScrollActionScope.() -> Unit,
) : suspend (ScrollActionScope) -> Unit {

    override suspend fun invoke(scope: ScrollActionScope) {
        val flag = quoteRepository.inProgress
        flag.value = true
        try {
            context.invoke(scope)
        } finally {
            flag.value = false
        }
    }
}
