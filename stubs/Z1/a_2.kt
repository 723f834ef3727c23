// Stand-in for the audio recorder plugin's raw writer: opens its file on c() and appends what a() gets.
package Z1

import java.io.File
import java.io.FileOutputStream

class a_2(private val file: File) {
    private var output: FileOutputStream? = null

    fun c() {
        output = FileOutputStream(file)
    }

    fun a(bytes: ByteArray) = output!!.write(bytes)

    fun b() = output?.close()
}
