// Stand-in for the Wear OS ProtoLayout library (androidx.wear.protolayout), which no registry here
// serves: the classes and members that the app's tiles and the tile host example call, under the
// library's names. A layout prints as an indented tree of its elements.
package androidx.wear.protolayout

class LayoutElementBuilders private constructor() {
    interface LayoutElement

    class Layout internal constructor(val root: LayoutElement?)

    class Column private constructor(val contents: List<LayoutElement>) : LayoutElement {
        class Builder {
            private val contents = mutableListOf<LayoutElement>()

            fun addContent(content: LayoutElement) = apply { contents += content }
            fun build() = Column(contents.toList())
        }

        override fun toString() = "Column\n" + contents.joinToString("\n") { it.toString().prependIndent("  ") }
    }

    class Text private constructor(val text: String) : LayoutElement {
        class Builder {
            private var text = ""

            fun setText(text: String) = apply { this.text = text }
            fun build() = Text(text)
        }

        override fun toString() = "Text \"$text\""
    }
}

class TimelineBuilders private constructor() {
    class TimelineEntry internal constructor(val layout: LayoutElementBuilders.Layout?)

    class Timeline private constructor(val timelineEntries: List<TimelineEntry>) {
        companion object {
            /** A timeline of one entry, shown at all times. */
            @JvmStatic
            fun fromLayoutElement(layoutElement: LayoutElementBuilders.LayoutElement) =
                Timeline(listOf(TimelineEntry(LayoutElementBuilders.Layout(layoutElement))))
        }
    }
}

class ResourceBuilders private constructor() {
    /**
     * Keeps only a version string in this stub, whereas the library's Resources also maps resource
     * ids to images for the tile's layout.
     */
    class Resources private constructor(val version: String) {
        class Builder {
            private var version = ""

            fun setVersion(version: String) = apply { this.version = version }
            fun build() = Resources(version)
        }
    }
}
