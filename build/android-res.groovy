// Run by gmavenplus-plugin in phase initialize (pom.xml).  Bound variables: project, session, log.
//  1. AAR trick: every resolved AAR is unpacked once to target/aar/<group>/<artifact>-<version>/
//     (classes.jar, libs/*.jar, res/, assets/, AndroidManifest.xml, R.txt); the Artifact is pointed at
//     classes.jar (merged with its libs/*.jar, if any) and given a jar handler, so compiler and surefire put
//     it on their class paths (test-scoped AARs too, e.g. androidx.test:monitor from Robolectric).
//     Each res/ is rewritten for aapt v1 on unpacking (section 0).
//  2. aapt (Debian's v1) links src/main/res + the res/ of every non-test AAR against the API-29
//     framework-res.apk into target/android/resources.ap_ and writes R.java for the app package; from its
//     R.txt this script writes R.java for ${android.extraPackages} (full copies) and for every AAR package
//     with a non-empty R.txt (that R.txt's symbols); target/generated-sources/r is a compile source root.
//  3. target/generated-test-resources/robolectric/com/android/tools/test_config.properties (a test
//     resource root) tells Robolectric where the manifest and the resource apk are (binary resources).
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource

def prop = { String k -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) }
File base = project.basedir
File target = new File(project.build.directory)
File self = new File(base, 'build/android-res.groovy')     // AARs are unpacked again when this changes
File outDir = new File(target, 'android')
outDir.mkdirs()

// ---- 0. aapt v1 compatibility of AAR resources ---------------------------------------------------
// AARs are built by aapt2 against a newer framework; Debian's aapt v1 links against the API-29
// framework-res.apk and lets only its public resources be named.  So each AAR's res/ is rewritten:
//  * dirs qualified -vNN with NN > android.frameworkApi are dropped (material's values-v31/color-v31 name
//    @android:color/system_* and android:lStar; at run time SDK 35 then uses the base resources);
//  * <macro> (aapt2 only) is inlined at its @macro/ uses; <id name=".."/> becomes <item type="id" ../>;
//    <dimen>30%</dimen> becomes a fraction item;
//  * in declare-styleables <attr format=".." name="android:x"/> loses its format (v1 takes it for a
//    redefinition); an android:x that framework-res lacks (android:lStar in core >= 1.7) becomes a local
//    attr android_x, so R.styleable.Foo_android_x still exists for the library code;
//  * style items and XML attributes naming framework attrs that framework-res lacks are dropped.
int fwApi = prop('android.frameworkApi') as int
File fwList = new File(outDir, 'framework-public.txt')
if (!fwList.exists()) {
  String dump = [prop('aapt'), 'dump', 'resources', prop('android.frameworkRes')].execute().text
  def names = []
  (dump =~ /spec resource 0x[0-9a-f]+ android:(\w+\/[^:\s]+): flags=0x([0-9a-f]+)/).each { all, n, fl ->
    if ((Long.parseLong(fl, 16) & 0x40000000L) != 0) names << n }     // SPEC_PUBLIC
  if (!names) throw new IllegalStateException('no public resources found in ' + prop('android.frameworkRes'))
  fwList.text = names.join('\n')
}
Set<String> fwPublic = new HashSet<>(fwList.readLines())
def fwAttr = { String a -> fwPublic.contains('attr/' + a) }
String anyFormat = 'reference|string|integer|boolean|color|float|dimension|fraction'
def aapt1Res = { File res ->
  res.eachDir { d -> def m = d.name =~ /-v(\d+)$/; if (m.find() && (m.group(1) as int) > fwApi) d.deleteDir() }
  List<File> xmls = []
  res.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.xml')) xmls << it }
  Map<String, String> macros = [:]
  xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
    String t = f.getText('UTF-8')
    if (t.contains('<macro')) f.setText(t.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, v ->
      macros[n] = v.trim(); '' }, 'UTF-8')
  }
  macros.keySet().each { k -> int i = 0; while (macros[k].startsWith('@macro/') && i++ < 20) macros[k] = macros[macros[k].substring(7)] }
  xmls.each { f ->
    String t = f.getText('UTF-8'), o = t
    if (macros) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
    if (f.parentFile.name.startsWith('values')) {
      t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
      t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
      t = t.replaceAll(/<attr\s+([^>]*name="android:([^"]+)"[^>]*)\/>/) { all, attrs, a ->
        fwAttr(a) ? "<attr name=\"android:${a}\"/>" : "<attr name=\"android_${a}\" format=\"${anyFormat}\"/>" }
      t = t.replaceAll(/<item\s+name="android:([^"]+)"\s*>[^<]*<\/item>/) { all, a -> fwAttr(a) ? all : '' }
    } else {
      t = t.replaceAll(/\sandroid:([A-Za-z_]+)="[^"]*"/) { all, a -> fwAttr(a) ? all : '' }
    }
    if (t != o) f.setText(t, 'UTF-8')
  }
}

// ---- 1. AARs -------------------------------------------------------------------------------------
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
List<File> libResDirs = [], libAssetDirs = []
Map<String, Set<String>> libSymbols = new LinkedHashMap<>()   // package -> 'type name' in its R.txt
List<File> aarDirs = []
int nAar = 0, nLibs = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  File dir = new File(target, "aar/${a.groupId}/${a.artifactId}-${a.baseVersion}")
  File stamp = new File(dir, '.unpacked')
  if (!stamp.exists() || stamp.lastModified() < self.lastModified()) {
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(a.file).withCloseable { z ->
      z.entries().each { e ->
        String n = e.name
        if (e.directory || !(n in ['classes.jar', 'AndroidManifest.xml', 'R.txt'] || n ==~ /libs\/[^\/]+\.jar/ ||
                             n.startsWith('res/') || n.startsWith('assets/'))) return
        File f = new File(dir, n); f.parentFile.mkdirs()
        f.withOutputStream { o -> o << z.getInputStream(e) }
      }
    }
    if (new File(dir, 'res').isDirectory()) aapt1Res(new File(dir, 'res'))
    stamp.text = a.file.path
  }
  File jar = new File(dir, 'classes.jar')
  File[] libsJars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort() as File[]
  if (jar.exists() && libsJars) {             // e.g. emoji2's libs/repackaged.jar: merged into one jar
    File merged = new File(dir, 'classes-and-libs.jar')
    if (!merged.exists() || merged.lastModified() < stamp.lastModified()) {
      Set<String> seen = new HashSet<>()
      new ZipOutputStream(merged.newOutputStream()).withCloseable { out ->
        ([jar] + libsJars.toList()).each { j ->
          new ZipFile(j).withCloseable { z ->
            z.entries().each { e ->
              if (!e.directory && seen.add(e.name)) { out.putNextEntry(new ZipEntry(e.name)); out << z.getInputStream(e); out.closeEntry() }
            }
          }
        }
      }
    }
    jar = merged; nLibs += libsJars.length
  }
  if (jar.exists()) { a.file = jar; a.artifactHandler = jarHandler; nAar++ }
  if (a.scope == 'test') return                      // test AARs: classes only, no resources
  aarDirs << dir
  File res = new File(dir, 'res'), assetDir = new File(dir, 'assets'), rTxt = new File(dir, 'R.txt')
  boolean hasRes = res.isDirectory() && res.listFiles().any { it.isDirectory() && it.list().length > 0 }
  if (hasRes) libResDirs << res
  if (assetDir.isDirectory()) libAssetDirs << assetDir
  // a library's code names its own R only if its R.txt lists something (old AARs without R.txt: if it has res)
  if (rTxt.exists() ? rTxt.length() > 0 : hasRes) {
    String pkg = new groovy.xml.XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    Set<String> syms = libSymbols.computeIfAbsent(pkg) { new HashSet<String>() }
    if (rTxt.exists()) rTxt.eachLine { l -> def w = l.split(' '); if (w.length > 2) syms << (w[1] + ' ' + w[2]) }
    else syms << '*'
  }
}

// ---- 2. aapt ------------------------------------------------------------------------------------
String appPkg = prop('android.package')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File assets = new File(base, 'src/main/assets')
File genDir = new File(target, 'generated-sources/r')
File apk = new File(outDir, 'resources.ap_')
Set<String> appCopies = new LinkedHashSet<>((prop('android.extraPackages') ?: '').split(':').findAll { it })
appCopies.remove(appPkg)

// aapt v1 resolves @id/x only if x is defined already: aapt2-built layouts name ids declared further
// down (material's timepicker). Every @+id of every res dir is declared up front, at lowest priority.
Set<String> ids = new TreeSet<>()
([appRes] + libResDirs).findAll { it.isDirectory() }.each { d ->
  d.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_]+)/).each { ids << it[1] }
  }
}
File idsRes = new File(outDir, 'ids-res')
File idsXml = new File(idsRes, 'values/ids.xml')
String idsText = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
    ids.collect { "  <item type=\"id\" name=\"${it}\"/>\n" }.join('') + '</resources>\n'
if (!idsXml.exists() || idsXml.text != idsText) { idsXml.parentFile.mkdirs(); idsXml.text = idsText }

List<String> cmd = [prop('aapt'), 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '-M', manifest.path, '-I', prop('android.frameworkRes'),
                    '-J', genDir.path, '-F', apk.path, '--output-text-symbols', outDir.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]        // the first -S wins over later ones
libResDirs.each { cmd += ['-S', it.path] }
cmd += ['-S', idsRes.path]
([assets] + libAssetDirs).findAll { it.isDirectory() }.each { cmd += ['-A', it.path] }

// skip aapt when nothing changed (same command line and AARs, apk newer than manifest, app res/assets, this script)
File cmdStamp = new File(outDir, 'aapt-cmd.txt')
long newest = ([manifest, self] + [appRes, assets].findAll { it.isDirectory() }.collectMany { d ->
  def l = []; d.eachFileRecurse { l << it }; l }).collect { it.lastModified() }.max()
String stampText = (cmd + ['#R:'] + appCopies + libSymbols.keySet() + aarDirs*.path).join('\n')
boolean upToDate = apk.exists() && genDir.isDirectory() && cmdStamp.exists() &&
                   cmdStamp.text == stampText && apk.lastModified() >= newest
if (!upToDate) {
  genDir.deleteDir(); genDir.mkdirs(); apk.delete()
  File logFile = new File(outDir, 'aapt.log')
  Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(logFile).start()
  int rc = p.waitFor()
  cmdStamp.text = stampText + (rc == 0 ? '' : '\n#FAILED')
  if (rc != 0) {
    log.error("aapt failed (exit ${rc}); command: ${cmdStamp}; output: ${logFile}:\n" +
              logFile.readLines().findAll { it.contains('rror') }.take(40).join('\n'))
    throw new IllegalStateException('aapt failed, see ' + logFile)
  }
  // R for the other packages, from aapt's R.txt (aapt -J wrote only the app's R.java). aapt's own
  // --extra-packages would write a full, commented copy per package (2.6 MB each with material: javac
  // took 15 s for 33 copies); these are compact, and a library's R keeps only the symbols of its R.txt.
  def symbols = new File(outDir, 'R.txt').readLines().collect { it.split(' ', 4) }.findAll { it.length == 4 }
  def writeR = { String pkg, Closure keep ->
    def byType = new TreeMap<String, StringBuilder>()
    symbols.each { String[] s ->
      String jt = s[0], type = s[1], name = s[2], value = s[3]
      if (keep(type + ' ' + name)) byType.computeIfAbsent(type) { new StringBuilder() }
          .append("    public static final ${jt} ${name} = ${value};\n") }
    File f = new File(genDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.text = "/* generated from ${outDir.name}/R.txt by build/android-res.groovy */\npackage ${pkg};\n\n" +
        "public final class R {\n  private R() {}\n" + byType.collect { t, b ->
          "  public static final class ${t} {\n    private ${t}() {}\n${b}  }\n" }.join('') + '}\n'
  }
  appCopies.each { pkg -> writeR(pkg) { true } }
  libSymbols.each { pkg, syms -> if (pkg != appPkg && !appCopies.contains(pkg)) writeR(pkg) { syms.contains('*') || syms.contains(it) } }
}
project.addCompileSourceRoot(genDir.path)
// stand-ins for libraries that no registry serves (stubs/java) and the server stand-in (stubs/server, tests and start)
File stubJava = new File(base, 'stubs/java'), stubServer = new File(base, 'stubs/server')
if (stubJava.isDirectory()) project.addCompileSourceRoot(stubJava.path)
if (stubServer.isDirectory()) project.addTestCompileSourceRoot(stubServer.path)

// ---- 3. Robolectric build-system API --------------------------------------------------------------
File trDir = new File(target, 'generated-test-resources/robolectric')
File tc = new File(trDir, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def tcp = new Properties()
tcp.setProperty('android_merged_manifest', manifest.absolutePath)
tcp.setProperty('android_resource_apk', apk.absolutePath)
tcp.setProperty('android_custom_package', appPkg)
tc.withWriter('ISO-8859-1') { tcp.store(it, 'written by build/android-res.groovy') }
project.addTestResource(new Resource(directory: trDir.path))

log.info("android-res: ${nAar} AAR classes.jar + ${nLibs} libs/*.jar on the class path, " +
         "${libResDirs.size()} AAR res dirs, R for ${appPkg} + ${appCopies.size()} copies + ${libSymbols.size()} library packages" +
         (upToDate ? ' (aapt up to date)' : ''))

// the compile class path, for running javac by hand on a part of the tree
new File(target, 'compile-classpath.txt').text = project.compileClasspathElements.join(File.pathSeparator)
