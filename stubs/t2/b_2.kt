// Stand-in for a holder of a Flutter result.
package t2

import io.flutter.plugin.common.MethodChannel

class b_2(val f: MethodChannel.Result)
