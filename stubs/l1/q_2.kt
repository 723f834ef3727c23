// Stand-in for a font callback: keeps the typeface it gets.
package l1

import android.graphics.Typeface

class q_2 {
    var typeface: Typeface? = null

    fun b(typeface: Typeface?) {
        this.typeface = typeface
    }
}
