/* Stand-in for libvoiceRecog, the native part of the sound-wave provisioning SDK (voice.encoder).
 * AddSoundWaveActivity loads it in its static initialiser. The Java stand-ins in stubs/java/voice/encoder
 * do all the work in Java and call no native method, so the library only has to load. */
