package com.drasavio.morsetrainer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AndroidAudioDevice 
{
   /**
    * Static: all instances share this track and buffer; each Start replaces the shared track.
    */
   private static AudioTrack track;
   private static short[] buffer = new short[1024];
   private static int samplingRate = 22050;
 
   public AndroidAudioDevice()
   {
      Start();
   }
   
   public void Start()
   {
      // Get the minimum buffer size required for the successful creation of an AudioTrack
      // object to be created in the MODE_STREAM mode.
      int bufferSize = AudioTrack.getMinBufferSize(samplingRate,
            AudioFormat.CHANNEL_CONFIGURATION_MONO,
            AudioFormat.ENCODING_PCM_16BIT);
      track = new AudioTrack(AudioManager.STREAM_MUSIC, samplingRate, 
            AudioFormat.CHANNEL_CONFIGURATION_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize,
            AudioTrack.MODE_STREAM);
      track.play();               
   }
   public void End()
   {
      track.release();
   }
 
   public void writeSamples(double[] samples)
   {
      fillBuffer(samples);
      track.write(buffer, 0, samples.length);
   }
 
   private void fillBuffer(double[] samples)
   {
      if (buffer.length < samples.length )
         buffer = new short[samples.length];
      
      for (int i=0; i < samples.length; i++)
      {
         // Samples must lie within -1..1; larger values overflow the short cast and wrap around.
         buffer[i] = (short)(samples[i] * Short.MAX_VALUE);
      }
   }
   
   public double[] generateSound(float frequency,float duration, float fade, boolean waveform)
   {
	    double[] pcm;
	    double index, increment;
	    double fade_const, counter, fading_step,fading, multiplier;

	    // Duration is in milliseconds: 100 ms at 22050 Hz gives 2205 samples.
	    pcm=new double[(int)(samplingRate * (duration/1000))];
	    increment = (2 * (float) Math.PI * frequency) / samplingRate; // angular increment for the pitch
	    index = 0;
	    

	    //fading; a fade of 0 still ramps over one sample, so the tone sounds at once instead of
	    //dividing by zero into silence
	    fading=Math.max(1, (pcm.length *(int)fade)/100);
	    fade_const=10;
	    fading_step = ((fade_const*fade_const)/(fading));
	    counter=0;
	    
	    for (int i=0; i<pcm.length; i++)
	    {
	    	//sound
	    	if(!waveform)
	    	{
	    	  pcm[i] = (float)(triangle(index));
	    	}
	    	else
	    	{
	    		pcm[i] = (float)(Math.sin(index));
	    	}
	    	
	        index=index+increment;
	        
	        if(i<fading)
	        	counter++;
	        else if(i>(pcm.length-fading))
	        	counter--;
	        
	        // At the edges counter is 0, so the divisor is 11.1 - 1 = 10.1. After the ramp,
	        // sqrt(101) ≈ 10.05 leaves a divisor of about 1.05.
	        multiplier=((fade_const + 1.1) - Math.sqrt((fading_step*counter)+1));
	        pcm[i]= pcm[i]/multiplier;
	        	
	    }
	 
	    return pcm;
   }
   
   /**
    * asin(sin) peaks at π/2 ≈ 1.571; dividing by 1.6 keeps the peak near 0.98, inside -1..1.
    */
   private double triangle( double angle) { // triangle wave derived from the sine
	      double res =  Math.asin(Math.sin(angle));
	      res = res / 1.6f;
	      return res;
	   }
   

}
