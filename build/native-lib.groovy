// Run by gmavenplus-plugin in phase generate-resources (pom.xml): builds src/main/c/native-lib.c with gcc for
// the host (Arm or x86) into target/native/libnative-lib.so, which surefire finds through java.library.path.
// STUB_URL, the server base URL that the library returns, is the pom property stub.url.
def prop = { String k -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) }
File src = new File(project.basedir, 'src/main/c/native-lib.c')
File out = new File(project.build.directory, 'native/libnative-lib.so')
File stamp = new File(out.parentFile, 'stub.url')
String url = prop('stub.url')
if (out.exists() && out.lastModified() >= src.lastModified() && stamp.exists() && stamp.text == url) return
out.parentFile.mkdirs()
String jdk = prop('java.home') ?: System.getProperty('java.home')
def cmd = ['gcc', '-shared', '-fPIC', '-O2', "-I${jdk}/include", "-I${jdk}/include/linux",
           "-DSTUB_URL=\"${url}\"", '-o', out.path, src.path]
def p = cmd.collect { it.toString() }.execute()
def err = new StringBuffer(); p.consumeProcessErrorStream(err); p.waitFor()
if (p.exitValue() != 0) throw new IllegalStateException("native-lib: gcc failed:\n${err}")
stamp.text = url
log.info("native-lib: ${out} (STUB_URL ${url})")
