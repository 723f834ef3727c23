// Stand-in for the audio recorder plugin's recorder and its states.
package V1

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaFormat
import android.media.MediaRecorder

class c_2(context: Context, format: MediaFormat?) {
    private val channel = if (format!!.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
    private val rate = format!!.getInteger(MediaFormat.KEY_SAMPLE_RATE)
    private val buffer = ByteArray(AudioRecord.getMinBufferSize(rate, channel, AudioFormat.ENCODING_PCM_16BIT))
    val a = AudioRecord(MediaRecorder.AudioSource.MIC, rate, channel, AudioFormat.ENCODING_PCM_16BIT, buffer.size)

    fun a(): ByteArray = buffer.copyOf(maxOf(a.read(buffer, 0, buffer.size), 0))
}

enum class e_2(val e: Int) { PAUSE(0), RECORD(1), STOP(2) }
