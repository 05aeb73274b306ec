package okio.internal

import okio.Buffer
import okio.Options
import okio.Segment

object BufferUtil {

    /**
     * The digits `0-9` and the lowercase characters `a-f`.
     */
    @JvmField
    val HEX_DIGITS: ByteArray =
        "0123456789abcdef".toByteArray(Charsets.UTF_8)

    /**
     * Reads the text before the line break at index [newline] and consumes the break
     * (`\n` or `\r\n`).
     */
    @JvmStatic
    fun Buffer.readUtf8Line(newline: Long): String {
        // A `\n` at index 0 has no preceding byte, so the `\r` check needs newline > 0 to avoid
        // reading index -1.
        return if (newline > 0 && getByte(newline - 1L) == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readString(newline - 1L, Charsets.UTF_8)
            // Skips both bytes of `\r\n`; the `\r` was excluded from the string because only
            // newline - 1 bytes were read.
            skip(2L)
            result
        } else {
            // Read everything until '\n', then skip the '\n'.
            val result = readString(newline, Charsets.UTF_8)
            skip(1L)
            result
        }
    }

    /**
     * Walks the trie of [options] over the bytes of this buffer and returns the index of the
     * option that was matched, or the index of the longest matching prefix (-1 if there is none).
     *
     * @param selectTruncated true to return -2 when the buffer runs out before the trie reaches
     *     a result, so that the caller can read more data.
     */
    @JvmStatic
    fun Buffer.select(
      options: Options,
      selectTruncated: Boolean,
    ): Int {
      // An empty buffer has no head segment: it can only be truncated input or no match.
      val s = head ?: return if (selectTruncated) -2 else -1
      var seg: Segment? = s

      var data = s.data
      var pos = s.pos
      var limit = s.limit

      val trie = options.trie
      var triePos = 0

      var prefixIndex = -1

      navigateTrie@ while (true) {
        // Each trie node starts with a scan-or-select word: negative means scan that many bytes,
        // otherwise it is the number of select choices.
        val scanOrSelect = trie[triePos++]

        // A node's second word is the option matched if input stops here, or -1; the latest one
        // seen is the longest prefix.
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
          prefixIndex = possiblePrefixIndex
        }

        // Checked after recording the prefix so the final node reached still contributes its
        // prefix index.
        if (seg == null) {
          break
        }

        val nextStep: Int
        if (scanOrSelect < 0) {
          // Scan: take multiple bytes from the buffer and the trie, looking for any mismatches.
          val scanByteCount = -scanOrSelect
          val scanLimit = triePos + scanByteCount

          while (true) {
            val byte = data[pos++].toInt() and 0xff
            // Bytes are masked to 0..255 above because the trie stores them as unsigned ints.
            if (byte != trie[triePos++]) {
              // A mismatching byte ends the search at the longest prefix found so far.
              return prefixIndex
            }
            val scanComplete = triePos == scanLimit
            val reachedSegmentEnd = pos == limit
            if (reachedSegmentEnd) {
              // Segments form a circular list, so next is never null; returning to the head means
              // the buffer is exhausted.
              val nextSegment = seg!!.next!!
              seg = nextSegment
              pos = nextSegment.pos
              data = nextSegment.data
              limit = nextSegment.limit

              if (nextSegment === s) {
                // Running out mid-scan means the input is a partial match, handled after the loop
                // as truncated.
                if (!scanComplete) break@navigateTrie // We were exhausted before the scan completed.
                seg = null
              }
            }

            if (scanComplete) {
              nextStep = trie[triePos]
              break
            }
          }
        } else {
          // Select: take one byte from the buffer and find a match in the trie.
          val selectChoiceCount = scanOrSelect
          val byte = data[pos++].toInt() and 0xff
          // Choice bytes occupy selectLimit - triePos slots, and their next-step entries follow at
          // the same offset, e.g. 3 choices put byte i's step at i + 3.
          val selectLimit = triePos + selectChoiceCount
          while (true) {
            if (triePos == selectLimit) {
              return prefixIndex
            }

            if (byte == trie[triePos]) {
              nextStep = trie[triePos + selectChoiceCount]

              val reachedSegmentEnd = pos == limit
              if (reachedSegmentEnd) {
                val nextSegment = seg!!.next!!
                seg = nextSegment
                pos = nextSegment.pos
                data = nextSegment.data
                limit = nextSegment.limit

                if (nextSegment === s) {
                  seg = null // No more segments! The next trie node will be our last.
                }
              }
              break
            }

            triePos++
          }
        }

        // A non-negative step is the selected option; a negative one points at the next trie node.
        if (nextStep >= 0) {
          return nextStep
        }
        // Negated to recover the trie offset of the next node, e.g. -12 continues at 12.
        triePos = -nextStep
      }

      // The buffer ran out before the trie reached a result.
      if (selectTruncated) {
        return -2
      }
      return prefixIndex
    }
}
